// Stand-in for a Unity Ads SCAR ad listener wrapper (used as a type only).
package com.unity3d.scar.adapter.common;

public interface i_2 {
}
