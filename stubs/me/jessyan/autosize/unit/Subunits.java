// Stand-in for AndroidAutoSize 1 (me.jessyan.autosize.unit.Subunits): the extra units to adapt.
package me.jessyan.autosize.unit;

public enum Subunits {
    NONE
}
