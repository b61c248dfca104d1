/* Stand-in for the Bukkit API, which no registry here serves: only the members this plug-in and the stand-in server call. */
package org.bukkit;

public enum Material { STONE_SWORD, STONE_PICKAXE, STONE_AXE, STONE_SPADE, STONE_HOE, APPLE }
