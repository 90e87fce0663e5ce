/*
 * Holds one public, mutable static field; the class is marked deprecated and has no other members.
 */
package compose.locals;

import androidx.compose.ui.platform.e0_2;

@Deprecated
public final class ComposeLocals {

    public static e0_2 platformLocal;
}
