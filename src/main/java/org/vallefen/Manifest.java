/*
 * Holds one custom permission name as a string constant.
 */
package org.vallefen;

public final class Manifest {
    public static final class permission {
        public static final String MAPS_RECEIVE="org.vallefen.permission.MAPS_RECEIVE";
    }
}
