/*
 * Static helpers for the OIDC code. They cover argument checks that throw NullPointerException or
 * IllegalArgumentException, JSON getters and setters with fixed rules for missing and null values,
 * scope joining and Android Keystore work. The key store holds one AES key under the alias
 * dac_key_alias; encryptAesValue creates it on first use through getOrCreateAesKey, and
 * decryptAesValue only reads it. RSA signing keys are generated per alias by generateRsaPublicKey,
 * and createClientAssertion signs a JWT with such a key and records its expiry in lastSignedAt.
 * The key store helpers report failure by returning null rather than throwing.
 */
package app.auth;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.security.keystore.KeyGenParameterSpec;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import com.google.android.gms.internal.measurement.o3_2;
import com.ixvano.android.dmenunews.R;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.security.auth.x500.X500Principal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import claims.ClaimsSet;
import json.JsonCodec;
import jws.AlgorithmType;
import jws.JwsHeader;
import jws.JwsHeaderImpl;
import jws.JwsType;
import jws.SigningAlgorithm;
import jwt.JwtEncoder;
import media.MediaHelper;

public abstract class OidcUtils {
    public static final int FLAG_NONE = 0;
    /**
     * Null until the first successful signing; shared static state that each signing call
     * overwrites.
     */
    public static String lastSignedAt;
    public static final String[] DEFAULT_SCOPES = {"dac", "rpc", "common"};

    /**
     * Skips the key entirely when l is null rather than writing a JSON null.
     */
    public static void putLongIfNotNull(JSONObject jSONObject, String str, Long l) {
        if (l == null) {
            return;
        }
        try {
            jSONObject.put(str, l);
        } catch (JSONException e) {
            throw new IllegalStateException("JSONException thrown in violation of contract", e);
        }
    }

    /**
     * Same null-skipping rule as putLongIfNotNull, applied to strings.
     */
    public static void putStringIfNotNull(JSONObject jSONObject, String str, String str2) {
        if (str2 == null) {
            return;
        }
        try {
            jSONObject.put(str, str2);
        } catch (JSONException e) {
            throw new IllegalStateException("JSONException thrown in violation of contract", e);
        }
    }

    /**
     * Builds a JWT carrying the token, signed with SHA256withRSA using the key store key under the given alias.
     */
    public static String createClientAssertion(Context context, String str, String str2) {
        try {
            // A null or empty token, a missing key or any GeneralSecurityException all end in the
            // null return at the bottom.
            if (!TextUtils.isEmpty(str)) {
                SigningAlgorithm signingAlgorithm = SigningAlgorithm.RS256;
                if (signingAlgorithm.identifier.equals(AlgorithmType.NONE.identifier)) {
                    throw new IllegalArgumentException("The JWS algorithm \"alg\" cannot be \"none\"");
                }
                JwsHeader jwsHeaderImpl = new JwsHeaderImpl(signingAlgorithm, JwsType.JWT);
                Calendar instance = Calendar.getInstance();
                // Field 5 is Calendar.DATE, so exp lies one day after the current time.
                instance.add(5, 1);
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                linkedHashMap.put("iss", "issuer.example");
                linkedHashMap.put("exp", instance.getTime());
                linkedHashMap.put("token", str);
                String packageName = context.getPackageName();
                // aud is a one-element list holding the package name, or an explicit null when
                // there is none.
                if (packageName == null) {
                    linkedHashMap.put("aud", null);
                } else {
                    linkedHashMap.put("aud", Collections.singletonList(packageName));
                }
                ClaimsSet claimsSet = new ClaimsSet(linkedHashMap);
                HashMap map = claimsSet.toMap();
                JsonCodec jsonCodec = JwtEncoder.codec;
                HashMap claims = new HashMap();
                claims.putAll(map);
                PrivateKey privateKey;
                try {
                    KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                    keyStore.load(null);
                    // A missing alias makes getKey return null, and key store errors are mapped to
                    // null too, so both fall through to the null return.
                    privateKey = (PrivateKey) keyStore.getKey(str2, null);
                } catch (GeneralSecurityException | IOException unused) {
                    privateKey = null;
                }
                if (privateKey != null) {
                    Signature signature = Signature.getInstance("SHA256withRSA");
                    Charset charset = StandardCharsets.UTF_8;
                    // Flag 11 is URL_SAFE, NO_WRAP and NO_PADDING together, giving the base64url
                    // segments of JWS compact form; the signing input is header and claims joined
                    // by a dot.
                    String str3 = Base64.encodeToString(jwsHeaderImpl.toString().getBytes(charset), 11) + "." + Base64.encodeToString(JwtEncoder.toJson(claims).getBytes(charset), 11);
                    byte[] bytes = str3.getBytes(charset);
                    signature.initSign(privateKey);
                    signature.update(bytes);
                    // The signature is appended as a third base64url segment, so for example
                    // aaa.bbb becomes aaa.bbb.ccc.
                    String str4 = str3 + "." + Base64.encodeToString(signature.sign(), 11);
                    // lastSignedAt is updated only after a signature has been produced. It holds
                    // the claims' exp, which RpCookieRequestTask sends as "exp".
                    lastSignedAt = instance.getTime().toString();
                    return str4;
                }
            }
        } catch (GeneralSecurityException unused2) {
        }
        return null;
    }

    /**
     * Each element is stored as its toString, so numbers become strings; a null element throws
     * NullPointerException.
     */
    public static JSONArray toJsonArray(Iterable iterable) {
        checkNotNull(iterable, "objects cannot be null");
        JSONArray jSONArray = new JSONArray();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            jSONArray.put(((Object) it.next()).toString());
        }
        return jSONArray;
    }

    /**
     * A null map yields an empty immutable map; otherwise entries are copied, in iteration order,
     * into an unmodifiable map. A key contained in set is refused: with "scope" in set, a "scope"
     * entry throws IllegalArgumentException. Null keys or values throw NullPointerException.
     */
    public static Map filterAdditionalParameters(Map map, Set set) {
        if (map == null) {
            return Collections.EMPTY_MAP;
        }
        Map linkedHashMap = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            checkNotNull(key, "additional parameter keys cannot be null");
            checkNotNull(value, "additional parameter values cannot be null");
            if (set.contains(key)) {
                throw new IllegalArgumentException(o3_2.k("Parameter ", key,
                        " is directly supported via the authorization request builder, use the builder method instead"));
            }
            linkedHashMap.put(key, value);
        }
        return Collections.unmodifiableMap(linkedHashMap);
    }

    /**
     * The message comes first and the condition second, the reverse of checkNotNull's argument
     * order.
     */
    public static void checkArgument(String str, boolean z) {
        if (!z) {
            throw new IllegalArgumentException(str);
        }
    }

    /**
     * str is the value and str2 the message. A null value throws NullPointerException and an empty
     * one IllegalArgumentException, both carrying str2.
     */
    public static void checkNotEmptyWithMessage(String str, String str2) {
        checkNotNull(str, str2);
        checkArgument(str2, !TextUtils.isEmpty(str));
    }

    public static void checkNotNull(Object obj, String str) {
        if (obj == null) {
            throw new NullPointerException(str);
        }
    }

    /**
     * A null value passes; only a value that is present but empty is rejected.
     */
    public static void checkNotEmptyIfPresent(String str, String str2) {
        if (str != null) {
            checkNotEmptyWithMessage(str, str2);
        }
    }

    /**
     * Purpose 3 means encrypt plus decrypt, and CBC with PKCS7 padding matches the transformation
     * used by encryptAesValue and decryptAesValue. A provider or parameter failure returns null.
     */
    public static SecretKey generateAesKey() {
        try {
            KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
            keyGenerator.init(new KeyGenParameterSpec.Builder("dac_key_alias", 3).setCertificateSubject(new X500Principal("CN=dac_key_alias")).setCertificateSerialNumber(BigInteger.ONE).setBlockModes("CBC").setEncryptionPaddings("PKCS7Padding").build());
            return keyGenerator.generateKey();
        } catch (NoSuchAlgorithmException | NoSuchProviderException | InvalidAlgorithmParameterException e) {
            MediaHelper.prime();
            return null;
        }
    }

    /**
     * Purpose 4 is signing only, with PKCS#1 padding, a SHA-256 digest and a 3072-bit key,
     * matching the SHA256withRSA signature used in createClientAssertion.
     */
    public static KeyGenParameterSpec createRsaKeySpec(String str) {
        return new KeyGenParameterSpec.Builder(str, 4).setSignaturePaddings("PKCS1").setDigests("SHA-256").setKeySize(3072).build();
    }

    /**
     * Decrypts a value of the form "ciphertext.iv" (both Base64) produced by {@link #encryptAesValue}.
     */
    public static String decryptAesValue(String str) {
        try {
            if (TextUtils.isEmpty(str)) {
                MediaHelper.warmUp();
                return null;
            }
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            // Only reads the existing key and, unlike encryptAesValue, never creates one, so
            // decrypting before any encryption has happened returns null.
            SecretKey secretKey = (SecretKey) keyStore.getKey("dac_key_alias", null);
            if (secretKey == null) {
                MediaHelper.warmUp();
                return null;
            }
            String[] strArrSplit = str.split("\\.");
            // Base64 output contains no dots, so exactly two parts are expected; any other count
            // returns null.
            if (strArrSplit.length != 2) {
                MediaHelper.warmUp();
                return null;
            }
            IvParameterSpec ivParameterSpec = new IvParameterSpec(Base64.decode(strArrSplit[1], 2));
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            // Mode 2 is DECRYPT_MODE; the IV decoded from the second part must be the one the
            // encryption produced.
            cipher.init(2, secretKey, ivParameterSpec);
            // The bytes become a String with the platform default charset, UTF-8 on Android,
            // matching the encoding used in encryptAesValue.
            return new String(cipher.doFinal(Base64.decode(strArrSplit[0], 2)));
        } catch (Exception e) {
            // Any failure, such as bad Base64, a wrong IV or a padding error, ends in null.
            MediaHelper.prime();
            return null;
        }
    }

    /**
     * Returns the ciphertext and IV, each Base64 with NO_WRAP, joined by a dot. It returns null
     * when the input is null or empty, no key is available, no IV comes back or one of the caught
     * exceptions occurs.
     */
    public static String encryptAesValue(String str) {
        try {
            if (TextUtils.isEmpty(str)) {
                MediaHelper.warmUp();
                return null;
            }
            byte[] bytes = str.getBytes("UTF-8");
            SecretKey orCreateAesKey = getOrCreateAesKey();
            if (orCreateAesKey == null) {
                MediaHelper.warmUp();
                return null;
            }
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            // Mode 1 is ENCRYPT_MODE with no IV supplied, so the cipher generates one, which is
            // read back below; the same input therefore encrypts differently on each call.
            cipher.init(1, orCreateAesKey);
            String base64 = Base64.encodeToString(cipher.doFinal(bytes), 2);
            byte[] iv = cipher.getIV();
            if (iv == null) {
                MediaHelper.warmUp();
                return null;
            }
            // Ciphertext first and IV second is the order decryptAesValue expects when it splits.
            return base64 + "." + Base64.encodeToString(iv, 2);
        } catch (NoSuchAlgorithmException | IOException | NoSuchPaddingException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
            MediaHelper.prime();
            return null;
        }
    }

    /**
     * The checkbox starts at z and reports changes to checkedListener. With setCancelable(false),
     * back presses do not close the dialog, so it closes through the positive or negative button.
     */
    public static AlertDialog createCheckboxDialog(Context context, boolean z, DialogButtonListener dialogButtonListener, DialogButtonListener dialogButtonListener2, CheckedListener checkedListener) {
        View viewInflate = LayoutInflater.from(context).inflate(R.layout.layout_dialog_checkbox, null);
        CheckBox checkBox = (CheckBox) viewInflate.findViewById(com.appsflyer.R.id.checkbox);
        checkBox.setText(context.getText(R.string.com_ixvano_android_openidconnectsdk_auth_alert_daccount_id_setting_inducion_checkbox));
        checkBox.setChecked(z);
        checkBox.setOnCheckedChangeListener(checkedListener);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.com_ixvano_android_openidconnectsdk_auth_alert_daccount_id_setting_inducion_title).setView(viewInflate).setMessage(R.string.com_ixvano_android_openidconnectsdk_auth_alert_daccount_id_setting_inducion_message).setPositiveButton(R.string.com_ixvano_android_openidconnectsdk_auth_alert_daccount_id_setting_inducion_positive, dialogButtonListener).setNegativeButton(R.string.com_ixvano_android_openidconnectsdk_auth_alert_daccount_id_setting_inducion_negative, dialogButtonListener2).setCancelable(false);
        return builder.create();
    }

    /**
     * A missing key or JSON null gives null, and so does a value that getLong cannot turn into a
     * number.
     */
    public static Long optLongField(String str, JSONObject jSONObject) {
        if (jSONObject.has(str) && !jSONObject.isNull(str)) {
            try {
                return Long.valueOf(jSONObject.getLong(str));
            } catch (JSONException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Generates an RSA pair under alias str in the Android Keystore and returns only the public
     * half; the private half stays there for createClientAssertion to load. Any failure, runtime
     * exceptions included, yields null.
     */
    public static PublicKey generateRsaPublicKey(String str) {
        KeyPair keyPair = null;
        try {
            KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
            keyPairGenerator.initialize(createRsaKeySpec(str));
            keyPair = keyPairGenerator.generateKeyPair();
        } catch (NoSuchAlgorithmException | NoSuchProviderException | InvalidAlgorithmParameterException | RuntimeException e) {
        }
        if (keyPair == null) {
            return null;
        }
        return keyPair.getPublic();
    }

    /**
     * Reads the AES entry under dac_key_alias and falls back to generateAesKey only when no entry
     * exists.
     */
    public static SecretKey getOrCreateAesKey() {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            KeyStore.SecretKeyEntry secretKeyEntry = (KeyStore.SecretKeyEntry) keyStore.getEntry("dac_key_alias", null);
            return secretKeyEntry == null ? generateAesKey() : secretKeyEntry.getSecretKey();
        } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException | UnrecoverableEntryException e) {
            MediaHelper.prime();
            return null;
        }
    }

    /**
     * Unlike optStringField, a missing key throws JSONException instead of returning null.
     */
    public static String getStringField(String str, JSONObject jSONObject) throws JSONException {
        checkNotNull(jSONObject, "json must not be null");
        if (!jSONObject.has(str)) {
            throw new JSONException(o3_2.k("field \"", str, "\" not found in json object"));
        }
        String string = jSONObject.getString(str);
        if (string == null) {
            throw new JSONException(o3_2.k("field \"", str, "\" is mapped to a null value"));
        }
        return string;
    }

    public static String optStringField(String str, JSONObject jSONObject) throws JSONException {
        checkNotNull(jSONObject, "json must not be null");
        if (!jSONObject.has(str)) {
            return null;
        }
        String string = jSONObject.getString(str);
        if (string == null) {
            throw new JSONException(o3_2.k("field \"", str, "\" is mapped to a null value"));
        }
        return string;
    }

    /**
     * A missing key returns null, whereas getStringMap returns an empty map. Elements are kept as
     * their toString, so for example [1, "a"] becomes "1" and "a".
     */
    public static ArrayList getStringList(String str, JSONObject jSONObject) throws JSONException {
        if (!jSONObject.has(str)) {
            return null;
        }
        JSONArray jSONArray = jSONObject.getJSONArray(str);
        if (jSONArray == null) {
            throw new JSONException(o3_2.k("field \"", str, "\" is mapped to a null value"));
        }
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < jSONArray.length(); i++) {
            Object obj = jSONArray.get(i);
            obj.getClass();
            arrayList.add(obj.toString());
        }
        return arrayList;
    }

    /**
     * Always returns a map, empty when the key is missing; entry order follows the nested object's
     * key iterator.
     */
    public static LinkedHashMap getStringMap(String str, JSONObject jSONObject) throws JSONException {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        checkNotNull(jSONObject, "json must not be null");
        if (jSONObject.has(str)) {
            JSONObject jSONObject2 = jSONObject.getJSONObject(str);
            Iterator<String> itKeys = jSONObject2.keys();
            while (itKeys.hasNext()) {
                String next = itKeys.next();
                String string = jSONObject2.getString(next);
                checkNotNull(string, "additional parameter values must not be null");
                linkedHashMap.put(next, string);
            }
        }
        return linkedHashMap;
    }

    /**
     * There is no has check here because getString itself throws JSONException for a missing key,
     * making the field required.
     */
    public static Uri getUriField(String str, JSONObject jSONObject) throws JSONException {
        checkNotNull(jSONObject, "json must not be null");
        String string = jSONObject.getString(str);
        if (string == null) {
            throw new JSONException(o3_2.k("field \"", str, "\" is mapped to a null value"));
        }
        return Uri.parse(string);
    }

    /**
     * Optional variant: a missing key gives null instead of an exception.
     */
    public static Uri optUriField(String str, JSONObject jSONObject) throws JSONException {
        checkNotNull(jSONObject, "json must not be null");
        if (!jSONObject.has(str)) {
            return null;
        }
        String string = jSONObject.getString(str);
        if (string == null) {
            throw new JSONException(o3_2.k("field \"", str, "\" is mapped to a null value"));
        }
        return Uri.parse(string);
    }

    /**
     * Null or empty input gives null. Duplicates collapse while first-seen order is kept, so
     * "dac", "rpc", "dac" becomes "dac rpc". A null or empty scope throws
     * IllegalArgumentException.
     */
    public static String joinScopes(Iterable iterable) {
        if (iterable != null) {
            LinkedHashSet linkedHashSet = new LinkedHashSet();
            for (String str : (Iterable<String>) iterable) {
                checkArgument("individual scopes cannot be null or empty", !TextUtils.isEmpty(str));
                linkedHashSet.add(str);
            }
            if (!linkedHashSet.isEmpty()) {
                return TextUtils.join(" ", linkedHashSet);
            }
        }
        return null;
    }

    /**
     * map.getClass() makes a null map throw NullPointerException straight away; every entry must
     * then be a pair of non-null Strings.
     */
    public static JSONObject mapToJson(Map map) {
        map.getClass();
        JSONObject jSONObject = new JSONObject();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            checkNotNull((String) entry.getKey(), "map entries must not have null keys");
            checkNotNull((String) entry.getValue(), "map entries must not have null values");
            putStringField(jSONObject, (String) entry.getKey(), (String) entry.getValue());
        }
        return jSONObject;
    }

    /**
     * The argument order differs from the other put helpers: value, then key, then object.
     */
    public static void putIntField(int i, String str, JSONObject jSONObject) {
        try {
            jSONObject.put(str, i);
        } catch (JSONException e) {
            throw new IllegalStateException("JSONException thrown in violation of contract, ex");
        }
    }

    /**
     * Unlike putStringIfNotNull, a null key or value throws instead of being skipped.
     */
    public static void putStringField(JSONObject jSONObject, String str, String str2) {
        checkNotNull(str, "field must not be null");
        checkNotNull(str2, "value must not be null");
        try {
            jSONObject.put(str, str2);
        } catch (JSONException e) {
            throw new IllegalStateException("JSONException thrown in violation of contract", e);
        }
    }

    /**
     * Has no null check on the array, unlike putObjectField.
     */
    public static void putArrayField(JSONObject jSONObject, String str, JSONArray jSONArray) {
        try {
            jSONObject.put(str, jSONArray);
        } catch (JSONException e) {
            throw new IllegalStateException("JSONException thrown in violation of contract", e);
        }
    }

    public static void putObjectField(JSONObject jSONObject, String str, JSONObject jSONObject2) {
        checkNotNull(jSONObject2, "value must not be null");
        try {
            jSONObject.put(str, jSONObject2);
        } catch (JSONException e) {
            throw new IllegalStateException("JSONException thrown in violation of contract", e);
        }
    }

    /**
     * A null Uri leaves the object unchanged; otherwise the Uri is stored in its string form.
     */
    public static void putUriField(JSONObject jSONObject, String str, Uri uri) {
        if (uri == null) {
            return;
        }
        try {
            jSONObject.put(str, uri.toString());
        } catch (JSONException e) {
            throw new IllegalStateException("JSONException thrown in violation of contract", e);
        }
    }
}
