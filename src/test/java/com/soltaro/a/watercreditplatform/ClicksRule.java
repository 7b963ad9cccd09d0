package com.soltaro.a.watercreditplatform;

import org.junit.rules.ExternalResource;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Switches ButterKnife's bound clicks back on before each test. Its click debouncing is one static
 * flag, switched back on by a post to the main looper: a test that ends right after a bound click
 * would leave it off for the next. ServerRule does this too.
 */
public class ClicksRule extends ExternalResource {

    @Override
    protected void before() throws Throwable {
        enable();
    }

    static void enable() throws ReflectiveOperationException {
        // Reaches ButterKnife's private static field. If the field is renamed, this throws and
        // every test using the rule fails.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The target is null because the field is static.
        enabled.setBoolean(null, true);
    }
}
