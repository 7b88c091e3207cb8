// Stand-in for AndroidAutoSize 1 (me.jessyan.autosize.unit.UnitsManager): the unit settings, kept.
package me.jessyan.autosize.unit;

public class UnitsManager {

    private Subunits mSupportSubunits = Subunits.NONE;

    public UnitsManager setSupportSubunits(Subunits supportSubunits) {
        mSupportSubunits = supportSubunits;
        return this;
    }
}
