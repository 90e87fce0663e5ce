/*
 * Groups unrelated static helpers with no shared state, so they can be called in any order.
 */
package exceptionhandler;

import c1.j_2;

import d0.h1_2;
import d0.y0_2;

import fq.a0_2;

import gk.f_2;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.android.AndroidExceptionPreHandler;

import q0.g_2;

public final class ExceptionHandlerLoader {

    /**
     * composer.e gets first and then second before the value is read from valueComposer.
     */
    public static float readFloat(g_2 composer, int first, int second, int value, g_2 valueComposer) {
        composer.e(first);
        composer.e(second);
        return y0_2.B(value, valueComposer);
    }

    /**
     * Same two composer calls as readFloat, then returns the result of h1_2.h on the modifier and
     * amount.
     */
    public static j_2 readModifier(g_2 composer, int first, int second, j_2.a_2 modifier, float amount) {
        composer.e(first);
        composer.e(second);
        return h1_2.h(modifier, amount);
    }

    public static StringBuilder concat(String first, String second) {
        // Returns the builder rather than a String, so the caller can keep appending.
        return new StringBuilder().append(first).append(second);
    }

    // Each value is checked together with the name that follows it.
    public static void checkNotNullPairs(String value1, String name1, String value2, String name2,
                                         String value3, String name3, String value4, String name4) {
        // Runs in argument order, so a failure on one pair stops the pairs after it.
        f_2.S(value1, name1);
        f_2.S(value2, name2);
        f_2.S(value3, name3);
        f_2.S(value4, name4);
    }

    /**
     * Returns the exception handlers available on Android.
     */
    public static Iterator<a0_2> loadExceptionHandlers(){
        try{
            // Always yields a one-element iterator holding a new AndroidExceptionPreHandler.
            return Arrays.asList(new a0_2[]{new AndroidExceptionPreHandler()}).iterator();
        }catch (Throwable e){
            // Any failure is rethrown as ServiceConfigurationError, keeping the message and cause.
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

}
