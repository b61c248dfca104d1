package main.listener;

import main.Configs;

import org.bukkit.event.Listener;

/**
 * Default rules for rules.yml, Rule1 to Rule7 as /rules shows them; an edited file keeps its edits.
 */
public class Rules implements Listener {

	public static void loadRules() {
		Messages.setDefaults(Configs.rulescfg, Configs.rules, new String[][] {
				{ "Rule1", "§71. Be friendly to everyone." },
				{ "Rule2", "§72. No spam and no advertising." },
				{ "Rule3", "§73. No cheats or hacked clients." },
				{ "Rule4", "§74. Do not grief or steal." },
				{ "Rule5", "§75. No insults." },
				{ "Rule6", "§76. Follow the team's instructions." },
				{ "Rule7", "§77. Have fun!" } });
	}
}
