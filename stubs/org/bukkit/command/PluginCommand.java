/* Stand-in for the Bukkit API, which no registry here serves: only the members this plug-in and the stand-in server call. */
package org.bukkit.command;

public final class PluginCommand extends Command {
	private CommandExecutor executor;

	public PluginCommand(String name) { super(name); }

	public CommandExecutor getExecutor() { return executor; }
	public void setExecutor(CommandExecutor executor) { this.executor = executor; }
}
