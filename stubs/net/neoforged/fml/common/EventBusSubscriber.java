// Stand-in for NeoForge. Subscribers go on the game bus.
package net.neoforged.fml.common;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface EventBusSubscriber {
    /**
     * NeoForge also has value() for choosing sides; this stub does not.
     */
    String modid() default "";
}
