/*
 * Holds key constants, each made by KeyEventUtilsKt.toKey, which puts an Android key code in the
 * upper 32 bits of a long. The static block assigns every field once. It runs in a fixed order
 * that also includes calls whose results are not stored and calls to KeyCodeGroup.createKeys.
 * isSameKey compares two such packed values.
 */
package app.keys2;

import keygroup.KeyCodeGroup;

/**
 * Abstract with only static members, so it is never instantiated and serves as a holder for
 * constants.
 */
public abstract class KeyCodes {
    /**
     * An int rather than a long; widened to long it is 0, the same value toKey(0) produces.
     */
    public static final int keyUnknown;
    /**
     * Every long here has the key code in its high half and zero in its low half.
     */
    public static final long
            keyBack,
            keyNavigatePrevious,
            keyNavigateNext,

    keyDpadUp,
            keyDpadDown,
            keyDpadLeft,
            keyDpadRight,
    keyDpadCenter,

    keyA,
            keyC,
            keyH,

    keyV,
    keyX,
    keyY,
    keyZ,

    keyTab,
    keySpace,
    keyEnter,
            keyDelete,

    keyForwardDelete,
    keyEscape,
    keyMoveHome,
    keyMoveEnd,
    keyInsert,
    keyCut,
    keyCopy,
    keyPaste,

    keyBackslash,
    keyPageUp,
            keyPageDown,

    keyNumpadEnter;

    static {
        keyUnknown = 0;
        KeyEventUtilsKt.toKey(0);
        KeyEventUtilsKt.toKey(1);
        KeyEventUtilsKt.toKey(2);
        KeyEventUtilsKt.toKey(3);
        // toKey shifts the code left by 32 bits, so keyBack is 4 × 4294967296 = 17179869184.
        keyBack = KeyEventUtilsKt.toKey(4);
        KeyEventUtilsKt.toKey(259);
        keyNavigatePrevious = KeyEventUtilsKt.toKey(260);
        keyNavigateNext = KeyEventUtilsKt.toKey(261);
        KeyCodeGroup.createKeys(262, 263, 280, 281, 282);
        KeyEventUtilsKt.toKey(283);
        KeyEventUtilsKt.toKey(5);
        KeyEventUtilsKt.toKey(6);
        // The four arrow keys take consecutive codes 19 to 22, so keyDpadUp is 19 × 4294967296 =
        // 81604378624, and each next direction is exactly 4294967296 larger.
        keyDpadUp = KeyEventUtilsKt.toKey(19);
        keyDpadDown = KeyEventUtilsKt.toKey(20);
        keyDpadLeft = KeyEventUtilsKt.toKey(21);
        keyDpadRight = KeyEventUtilsKt.toKey(22);
        keyDpadCenter = KeyEventUtilsKt.toKey(23);
        KeyCodeGroup.createKeys(268, 269, 270, 271, 24);
        KeyCodeGroup.createKeys(25, 26, 27, 28, 7);
        KeyCodeGroup.createKeys(8, 9, 10, 11, 12);
        KeyCodeGroup.createKeys(13, 14, 15, 16, 81);
        KeyEventUtilsKt.toKey(69);
        KeyEventUtilsKt.toKey(17);
        KeyEventUtilsKt.toKey(70);
        KeyEventUtilsKt.toKey(18);
        // keyA is 29 × 4294967296 = 124554051584; keyC (31) and keyH (36) follow the same pattern.
        keyA = KeyEventUtilsKt.toKey(29);
        KeyEventUtilsKt.toKey(30);
        keyC = KeyEventUtilsKt.toKey(31);
        KeyEventUtilsKt.toKey(32);
        KeyEventUtilsKt.toKey(33);
        KeyEventUtilsKt.toKey(34);
        KeyEventUtilsKt.toKey(35);
        keyH = KeyEventUtilsKt.toKey(36);
        KeyCodeGroup.createKeys(37, 38, 39, 40, 41);
        KeyCodeGroup.createKeys(42, 43, 44, 45, 46);
        KeyEventUtilsKt.toKey(47);
        KeyEventUtilsKt.toKey(48);
        KeyEventUtilsKt.toKey(49);
        keyV = KeyEventUtilsKt.toKey(50);
        KeyEventUtilsKt.toKey(51);
        keyX = KeyEventUtilsKt.toKey(52);
        keyY = KeyEventUtilsKt.toKey(53);
        keyZ = KeyEventUtilsKt.toKey(54);
        KeyCodeGroup.createKeys(55, 56, 57, 58, 59);
        KeyEventUtilsKt.toKey(60);
        keyTab = KeyEventUtilsKt.toKey(61);
        keySpace = KeyEventUtilsKt.toKey(62);
        KeyEventUtilsKt.toKey(63);
        KeyEventUtilsKt.toKey(64);
        KeyEventUtilsKt.toKey(65);
        keyEnter = KeyEventUtilsKt.toKey(66);
        keyDelete = KeyEventUtilsKt.toKey(67);
        // keyForwardDelete (112) is assigned before keyEscape (111); each toKey call is
        // independent, so the order does not change either value.
        keyForwardDelete = KeyEventUtilsKt.toKey(112);
        keyEscape = KeyEventUtilsKt.toKey(111);
        KeyCodeGroup.createKeys(113, 114, 115, 116, 117);
        KeyEventUtilsKt.toKey(118);
        KeyEventUtilsKt.toKey(119);
        KeyEventUtilsKt.toKey(120);
        KeyEventUtilsKt.toKey(121);
        keyMoveHome = KeyEventUtilsKt.toKey(122);
        keyMoveEnd = KeyEventUtilsKt.toKey(123);
        keyInsert = KeyEventUtilsKt.toKey(124);
        // The cut, copy and paste keys come from codes 277, 278 and 279, so the three values are
        // consecutive multiples of 4294967296.
        keyCut = KeyEventUtilsKt.toKey(277);
        keyCopy = KeyEventUtilsKt.toKey(278);
        keyPaste = KeyEventUtilsKt.toKey(279);
        KeyEventUtilsKt.toKey(68);
        KeyEventUtilsKt.toKey(71);
        KeyEventUtilsKt.toKey(72);
        KeyEventUtilsKt.toKey(76);
        keyBackslash = KeyEventUtilsKt.toKey(73);
        KeyCodeGroup.createKeys(74, 75, 77, 78, 79);
        KeyEventUtilsKt.toKey(80);
        KeyEventUtilsKt.toKey(82);
        KeyEventUtilsKt.toKey(83);
        KeyEventUtilsKt.toKey(84);
        keyPageUp = KeyEventUtilsKt.toKey(92);
        keyPageDown = KeyEventUtilsKt.toKey(93);
        KeyCodeGroup.createKeys(94, 95, 96, 97, 98);
        KeyCodeGroup.createKeys(99, 100, 101, 102, 103);
        KeyCodeGroup.createKeys(104, 105, 106, 107, 108);
        KeyCodeGroup.createKeys(109, 110, 188, 189, 190);
        KeyCodeGroup.createKeys(191, 192, 193, 194, 195);
        KeyCodeGroup.createKeys(196, 197, 198, 199, 200);
        KeyCodeGroup.createKeys(201, 202, 203, 125, 131);
        KeyCodeGroup.createKeys(132, 133, 134, 135, 136);
        KeyCodeGroup.createKeys(137, 138, 139, 140, 141);
        KeyCodeGroup.createKeys(142, 143, 144, 145, 146);
        KeyCodeGroup.createKeys(147, 148, 149, 150, 151);
        KeyCodeGroup.createKeys(152, 153, 154, 155, 156);
        KeyEventUtilsKt.toKey(157);
        KeyEventUtilsKt.toKey(158);
        KeyEventUtilsKt.toKey(159);
        // keyNumpadEnter comes from code 160, which is distinct from keyEnter's 66, so isSameKey
        // treats them as different keys.
        keyNumpadEnter = KeyEventUtilsKt.toKey(160);
        KeyCodeGroup.createKeys(161, 162, 163, 126, 127);
        KeyCodeGroup.createKeys(85, 86, 130, 87, 88);
        KeyCodeGroup.createKeys(89, 90, 128, 222, 129);
        KeyCodeGroup.createKeys(226, 272, 273, 274, 275);
        KeyCodeGroup.createKeys(91, 164, 165, 166, 167);
        KeyCodeGroup.createKeys(168, 169, 170, 171, 172);
        KeyCodeGroup.createKeys(173, 174, 175, 176, 177);
        KeyCodeGroup.createKeys(178, 179, 180, 181, 182);
        KeyCodeGroup.createKeys(183, 184, 185, 186, 187);
        KeyCodeGroup.createKeys(204, 205, 206, 207, 208);
        KeyCodeGroup.createKeys(209, 210, 211, 212, 213);
        KeyCodeGroup.createKeys(214, 215, 216, 217, 218);
        KeyCodeGroup.createKeys(219, 220, 221, 223, 224);
        KeyCodeGroup.createKeys(276, 225, 229, 230, 231);
        KeyCodeGroup.createKeys(232, 233, 234, 235, 236);
        KeyCodeGroup.createKeys(237, 238, 239, 240, 241);
        KeyCodeGroup.createKeys(242, 243, 244, 245, 246);
        KeyCodeGroup.createKeys(247, 248, 249, 250, 251);
        KeyCodeGroup.createKeys(252, 253, 254, 255, 256);
        KeyCodeGroup.createKeys(257, 258, 264, 265, 266);
        KeyCodeGroup.createKeys(267, 284, 285, 286, 287);
        KeyEventUtilsKt.toKey(288);
    }

    /**
     * Checks if the {@code first} [Key] matches the {@code second} [Key].
     * Returns true, if both keys represent the same value.
     *
     * @param first [Key] instance to be compared with the second [Key] instance.
     * @param second [Key] instance to be compared with the first [Key] instance.
     */
    public static final boolean isSameKey(long first, long second) {
        // The low 32 bits are always zero, so this plain comparison holds exactly when the key
        // codes match; for example isSameKey(toKey(66), keyEnter) is true.
        return first == second;
    }
}
