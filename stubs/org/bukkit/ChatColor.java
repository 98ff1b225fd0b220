/* Stand-in for Bukkit's ChatColor: the colours the plug-in names, and the '&' code translation. */
package org.bukkit;

public enum ChatColor {
    /**
     * Only four constants, unlike Bukkit's ChatColor, which has every colour and format code.
     */
    DARK_RED('4'), DARK_PURPLE('5'), GREEN('a'), RED('c');

    private static final String CODES = "0123456789abcdefklmnor";
    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }

    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        char[] text = textToTranslate.toCharArray();
        for (int i = 0; i < text.length - 1; i++) {
            char next = Character.toLowerCase(text[i + 1]);
            if (text[i] == altColorChar && CODES.indexOf(next) >= 0) {
                text[i] = '\u00a7';
                text[i + 1] = next;
            }
        }
        return new String(text);
    }
}
