/*
 * Holds this package's custom C2D_MESSAGE permission name as a constant.
 */
package jp.co.velsavex.Onigeri3;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="jp.co.velsavex.Onigeri3.permission.C2D_MESSAGE";
    }
}
