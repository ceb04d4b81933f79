// Stand-in for Bukkit's Monster: a monster, such as a zombie.
package org.bukkit.entity;

public class Monster extends LivingEntity {
}
