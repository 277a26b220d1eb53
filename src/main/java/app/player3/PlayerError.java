/*
 * Catalog of player error codes, each pairing an Android string resource for its message with the
 * code text, and for some entries a second code string. The enum has no lookup methods, so callers
 * read the three public fields directly. Constants built through the two-argument constructor get
 * a null altCode, so any reader of that field must handle null.
 */
package app.player3;

import com.ixvano.android.dmenunews.R;

public enum PlayerError {
   P0201(R.string.eq_errors_P0201, "P0201"),
   P0202(R.string.eq_errors_P0202, "P0202"),
   P0203(R.string.eq_errors_P0203, "P0203"),
   P0204(R.string.eq_errors_P0204, "P0204"),
   P0205(R.string.eq_errors_P0205, "P0205"),
   P1001(R.string.eq_errors_P1001, "P1001"),
   P1201(R.string.eq_errors_P1201, "P1201"),
   P2001(R.string.eq_errors_P2001, "P2001"),
   P2002(R.string.eq_errors_P2002, "P2002"),
   P3001(R.string.eq_errors_P3001, "P3001"),
   P3501(R.string.eq_errors_P3501, "P3501"),
   P3502(R.string.eq_errors_P3502, "P3502"),
   P5001(R.string.eq_errors_P5001, "P5001"),
   /**
    * The constant name uses an underscore where the code text uses a colon, so P5101_2001 carries
    * the code "P5101:2001"; matching on name() and matching on code give different strings for
    * these two entries.
    */
   P5101_2001(R.string.eq_errors_P5101_2001, "P5101:2001"),
   P5101_2002(R.string.eq_errors_P5101_2002, "P5101:2002"),
   P5002(R.string.eq_errors_P5002, "P5002"),
   P5003(R.string.eq_errors_P5003, "P5003"),
   P5101(R.string.eq_errors_P5101, "P5101"),
   P5201(R.string.eq_errors_P5201, "P5201"),
   P5202(R.string.eq_errors_P5202, "P5202"),
   P7011(R.string.eq_errors_P7011, "P7011"),
   P7012(R.string.eq_errors_P7012, "P7012"),
   P7101(R.string.eq_errors_P7101, "P7101"),
   /**
    * Entries from here on mostly pass a third string that becomes altCode; P8099, P9002 and P9003
    * pass only two and so have a null altCode.
    */
   P8000(R.string.eq_errors_P8000, "P8000", "5001"),
   P8001(R.string.eq_errors_P8001, "P8001", "5002"),
   P8002(R.string.eq_errors_P8002, "P8002", "1002"),
   P8003(R.string.eq_errors_P8003, "P8003", "4001"),
   P8004(R.string.eq_errors_P8004, "P8004", "4002"),
   P8005(R.string.eq_errors_P8005, "P8005", "4003"),
   P8006(R.string.eq_errors_P8006, "P8006", "4004"),
   P8007(R.string.eq_errors_P8007, "P8007", "4005"),
   P8008(R.string.eq_errors_P8008, "P8008", "6003"),
   P8009(R.string.eq_errors_P8009, "P8009", "6007"),
   P8010(R.string.eq_errors_P8010, "P8010", "6005"),
   P8011(R.string.eq_errors_P8011, "P8011", "6004"),
   P8012(R.string.eq_errors_P8012, "P8012", "6008"),
   P8013(R.string.eq_errors_P8013, "P8013", "6002"),
   P8014(R.string.eq_errors_P8014, "P8014", "6001"),
   P8015(R.string.eq_errors_P8015, "P8015", "6006"),
   P8016(R.string.eq_errors_P8016, "P8016", "6000"),
   P8017(R.string.eq_errors_P8017, "P8017", "1004"),
   P8018(R.string.eq_errors_P8018, "P8018", "2004"),
   P8019(R.string.eq_errors_P8019, "P8019", "2007"),
   P8020(R.string.eq_errors_P8020, "P8020", "2005"),
   P8021(R.string.eq_errors_P8021, "P8021", "2003"),
   P8022(R.string.eq_errors_P8022, "P8022", "2001"),
   P8023(R.string.eq_errors_P8023, "P8023", "2002"),
   P8024(R.string.eq_errors_P8024, "P8024", "2006"),
   P8025(R.string.eq_errors_P8025, "P8025", "2008"),
   P8026(R.string.eq_errors_P8026, "P8026", "2000"),
   P8027(R.string.eq_errors_P8027, "P8027", "3001"),
   P8028(R.string.eq_errors_P8028, "P8028", "3003"),
   P8029(R.string.eq_errors_P8029, "P8029", "3002"),
   P8030(R.string.eq_errors_P8030, "P8030", "3004"),
   P8031(R.string.eq_errors_P8031, "P8031", "1001"),
   P8032(R.string.eq_errors_P8032, "P8032", "1003"),
   P8033(R.string.eq_errors_P8033, "P8033", "1000"),
   P8034(R.string.eq_errors_P8034, "P8034", "7001"),
   P8035(R.string.eq_errors_P8035, "P8035", "7000"),
   P8099(R.string.eq_errors_P8099, "P8099"),
   P9000(R.string.eq_errors_P9000, "P9000", "9000000"),
   P9001(R.string.eq_errors_P9001, "P9001", "1000001"),
   P9002(R.string.eq_errors_P9002, "P9002"),
   P9003(R.string.eq_errors_P9003, "P9003"),
   P9099(R.string.eq_errors_P9099, "P9099", "9000099");

   /**
    * Second code for the same error, or null for every constant created with the two-argument
    * constructor.
    */
   public final String altCode;
   public final String code;
   /**
    * String resource id of the message; the caller resolves it to text through Android resources.
    */
   public final int messageRes;

   /**
    * Used by the constants that supply a second code.
    */
   private PlayerError(int messageRes, String code, String altCode) {
      this.code = code;
      this.messageRes = messageRes;
      this.altCode = altCode;
   }

   /**
    * Used by the constants without a second code; it sets altCode to null.
    */
   private PlayerError(int messageRes, String code) {
      this.code = code;
      this.messageRes = messageRes;
      this.altCode = null;
   }
}
