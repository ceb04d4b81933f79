// Stand-in for Bukkit's Animals: an animal, such as a cow.
package org.bukkit.entity;

public class Animals extends LivingEntity {
}
