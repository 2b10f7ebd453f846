/*
 * Mutable pair that ties a string label to an integer count.
 */
package com.landalio.rl;

public class LabeledCount {
    public String label;
    public int count;

    public LabeledCount(String label, int count) {
        this.label = label;
        this.count = count;
    }
}
