/*
 * Holds a name and a seek value as a pair of public, mutable strings.
 */
package com.landalio.rl;

public class SeekParam {

    public String name;
    public String seek_value;

    public SeekParam(String name, String seek_value){
        this.name = name;
        this.seek_value = seek_value;
    }
}
