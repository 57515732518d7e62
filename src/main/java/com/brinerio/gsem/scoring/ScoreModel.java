/*
 * Plain data holder for a scoring entry with value, count, ratio, index, offset, label, tag and
 * two booleans. value, count, ratio, label and flag are package-private, so code in this package
 * can read or write them without the accessors. Defaults are offset 0, empty label and tag, flag
 * false and enabled true. enabled has a setter but no getter here.
 */
package com.brinerio.gsem.scoring;

public class ScoreModel {
    int value;
    int count;
    float ratio;
    private int index;
    private int offset = 0;
    String label = "";
    private String tag = "";
    boolean flag = false;
    private boolean enabled = true;

    public ScoreModel() {
    }

    public String getLabel() {
        return this.label;
    }

    public void setRatio( float num ) {
        this.ratio = num;
    }

    public void setValue( int num ) {
        this.value = num;
    }

    public void setLabel( String label ) {
        this.label = label;
    }

    public void setEnabled( boolean flag ) {
        this.enabled = flag;
    }

    public String getTag() {
        return this.tag;
    }

    public void setIndex( int index ) {
        this.index = index;
    }

    public void setTag( String tag ) {
        this.tag = tag;
    }

    public void setFlag( boolean flag ) {
        this.flag = flag;
    }

    public int getValue() {
        return this.value;
    }

    public void setCount( int count ) {
        this.count = count;
    }

    public int getIndex() {
        return this.index;
    }

    public void setOffset( int offset ) {
        this.offset = offset;
    }

    public float getRatio() {
        return this.ratio;
    }

    public int getCount() {
        return this.count;
    }

    public int getOffset() {
        return this.offset;
    }

    public boolean isFlag() {
        return this.flag;
    }
}
