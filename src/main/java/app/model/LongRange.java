/*
 * Holds a serializable pair of public long bounds, stored exactly as passed with no ordering
 * check.
 */
package app.model;

import java.io.Serializable;

/**
 * 区间
 */
public class LongRange implements Serializable {

    public LongRange(long start, long end) {
        this.start = start;
        this.end = end;
    }

    public long start;
    public long end;
}
