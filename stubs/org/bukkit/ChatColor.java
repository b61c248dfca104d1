/* Stand-in for the Bukkit API, which no registry here serves: only the members this plug-in and the stand-in server call. */
package org.bukkit;

public enum ChatColor {
	;

	/** Turns altColorChar followed by a colour or format code into the section-sign form. */
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		char[] b = textToTranslate.toCharArray();
		for (int i = 0; i < b.length - 1; i++) {
			if (b[i] == altColorChar && "0123456789AaBbCcDdEeFfKkLlMmNnOoRr".indexOf(b[i + 1]) > -1) {
				b[i] = '\u00a7';
				b[i + 1] = Character.toLowerCase(b[i + 1]);
			}
		}
		return new String(b);
	}
}
