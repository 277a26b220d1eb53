/*
 * Holds the single AutofillHints instance and three hint constants, all built once during class
 * initialization. The static block passes each autofill hint name, in the listed order, to the
 * same static call on f_2. Every name is passed, but only the results for "password",
 * "emailAddress" and "phoneNumber" are kept, as PASSWORD, EMAIL and PHONE_NUMBER.
 */
package app.autofill;

public final class AutofillHints {
    /**
     * INSTANCE is created before the static block runs, because static initializers execute in
     * source order, so the hint constants are still null while its constructor runs.
     */
    public static final AutofillHints INSTANCE = new AutofillHints();
    public static final AutofillHint PASSWORD;
    public static final AutofillHint EMAIL;
    public static final AutofillHint PHONE_NUMBER;

    static {
        com.bumptech.glide.f_2.c("username");
        PASSWORD = com.bumptech.glide.f_2.c("password");
        EMAIL = com.bumptech.glide.f_2.c("emailAddress");
        com.bumptech.glide.f_2.c("newUsername");
        com.bumptech.glide.f_2.c("newPassword");
        com.bumptech.glide.f_2.c("postalAddress");
        com.bumptech.glide.f_2.c("postalCode");
        com.bumptech.glide.f_2.c("creditCardNumber");
        com.bumptech.glide.f_2.c("creditCardSecurityCode");
        com.bumptech.glide.f_2.c("creditCardExpirationDate");
        com.bumptech.glide.f_2.c("creditCardExpirationMonth");
        com.bumptech.glide.f_2.c("creditCardExpirationYear");
        com.bumptech.glide.f_2.c("creditCardExpirationDay");
        com.bumptech.glide.f_2.c("addressCountry");
        com.bumptech.glide.f_2.c("addressRegion");
        com.bumptech.glide.f_2.c("addressLocality");
        com.bumptech.glide.f_2.c("streetAddress");
        com.bumptech.glide.f_2.c("extendedAddress");
        com.bumptech.glide.f_2.c("extendedPostalCode");
        com.bumptech.glide.f_2.c("personName");
        com.bumptech.glide.f_2.c("personGivenName");
        com.bumptech.glide.f_2.c("personFamilyName");
        com.bumptech.glide.f_2.c("personMiddleName");
        com.bumptech.glide.f_2.c("personMiddleInitial");
        com.bumptech.glide.f_2.c("personNamePrefix");
        com.bumptech.glide.f_2.c("personNameSuffix");
        // PHONE_NUMBER is assigned partway through the sequence, so the calls for every hint
        // listed above it have already run.
        PHONE_NUMBER = com.bumptech.glide.f_2.c("phoneNumber");
        com.bumptech.glide.f_2.c("phoneNumberDevice");
        com.bumptech.glide.f_2.c("phoneCountryCode");
        com.bumptech.glide.f_2.c("phoneNational");
        com.bumptech.glide.f_2.c("gender");
        com.bumptech.glide.f_2.c("birthDateFull");
        com.bumptech.glide.f_2.c("birthDateDay");
        com.bumptech.glide.f_2.c("birthDateMonth");
        com.bumptech.glide.f_2.c("birthDateYear");
        com.bumptech.glide.f_2.c("smsOTPCode");
    }
}
