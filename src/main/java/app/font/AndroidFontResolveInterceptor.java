/*
 * Value object carrying a font weight adjustment, used as a FontResolveInterceptor. Two
 * interceptors are equal exactly when their adjustments match, and hashCode hashes that same int,
 * so equal instances always hash alike. toString hands a fixed label prefix, the value and a
 * closing parenthesis to a helper.
 */
package app.font;

import com.google.android.gms.internal.measurement.o3_2;

public final class AndroidFontResolveInterceptor implements FontResolveInterceptor {
   public final int fontWeightAdjustment;

   public AndroidFontResolveInterceptor(int fontWeightAdjustment) {
      this.fontWeightAdjustment = fontWeightAdjustment;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AndroidFontResolveInterceptor)) {
         return false;
      } else {
         AndroidFontResolveInterceptor interceptor = (AndroidFontResolveInterceptor)other;
         return this.fontWeightAdjustment == interceptor.fontWeightAdjustment;
      }
   }

   public int hashCode() {
      return Integer.hashCode(this.fontWeightAdjustment);
   }

   public String toString() {
      return o3_2.l(new StringBuilder("AndroidFontResolveInterceptor(fontWeightAdjustment="), this.fontWeightAdjustment, ')');
   }
}
