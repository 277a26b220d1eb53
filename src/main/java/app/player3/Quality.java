package app.player3;

import java.util.Arrays;
import java.util.Comparator;

/**
 * level is not contiguous, since ORIGINAL uses 9. AUTO's apiName holds two comma-separated names
 * in one string.
 */
public enum Quality {
   AUTO(0, "auto_sp,auto", "master"),
   LOW(1, "lq", "low"),
   STANDARD(2, "sq", "standard"),
   HIGH(3, "hq", "high"),
   HD(4, "hd", "hd"),
   FULL_HD(5, "fh", "fhd"),
   ORIGINAL(9, "original", "original");

   public static final Comparator<Quality> LOOKUP = Comparator.comparingInt(quality -> quality.level);
   public final String apiName;
   public final String label;
   public final int level;

   private Quality(int level, String apiName, String label) {
      this.level = level;
      this.apiName = apiName;
      this.label = label;
   }

   /**
    * Returns the first constant whose name, level, or one of the comma-separated apiName or label
    * entries equals apiName, or null when none matches.
    */
   public static Quality fromApiName(String apiName) {
      return Arrays.stream(values()).filter(quality -> quality.name().equals(apiName) || String.valueOf(quality.level).equals(apiName) || Arrays.asList(quality.apiName.split(",")).contains(apiName) || Arrays.asList(quality.label.split(",")).contains(apiName)).findFirst().orElse(null);
   }
}
