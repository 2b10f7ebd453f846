package com.landalio.rl;

import org.json.JSONArray;

public class DataEntry {

    public String type;

    public String name;

    public JSONArray data;
    public static int checkExpected;
    public static int checkBase = 1;
    public static int checkCounter = 89;
    public static int checkModulus = 2;


    public DataEntry(String type, String name, JSONArray data) {
        this.type = type;
        this.name = name;
        this.data = data;
    }

    public JSONArray getData() {
        int checkResult = ((DataEntry.checkCounter + DataEntry.checkBase) * DataEntry.checkCounter) % DataEntry.checkModulus;
        if(checkResult!= DataEntry.checkExpected){
            DataEntry.checkCounter = 21;
            DataEntry.checkExpected = twentySixValue();
        }
        return data;
    }

    public void setData(JSONArray data) {
        this.data = data;
    }

    public String getType() {
        int checkResult = ((DataEntry.checkCounter + DataEntry.checkBase) * DataEntry.checkCounter) % DataEntry.checkModulus;
        if(checkResult!= DataEntry.checkExpected){
            DataEntry.checkCounter = 3;
            DataEntry.checkExpected = twentySixValue();
        }
        return type;
    }

    public void setType(String type) {
        int checkResult = ((DataEntry.checkCounter + DataEntry.checkBase) * DataEntry.checkCounter) % DataEntry.checkModulus;
        if(checkResult!= DataEntry.checkExpected){
            DataEntry.checkCounter = twentySixValue();
            DataEntry.checkExpected = twentySixValue();
        }
        this.type = type;
    }

    public String getName() {
        int checkResult = ((DataEntry.checkCounter + DataEntry.checkBase) * DataEntry.checkCounter) % DataEntry.checkModulus;
        if(checkResult!= zeroValue()){
            DataEntry.checkCounter = twentySixValue();
            DataEntry.checkBase = twentySixValue();
        }
        return name;
    }

    public void setName(String name) {
        this.name = name;
        int twentySix = twentySixValue();
        int checkResult = ((twentySix + DataEntry.checkBase) * twentySix) % DataEntry.checkModulus;
        if(checkResult!= 0){
            DataEntry.checkCounter = 12;
            DataEntry.checkBase = 68;
        }
    }

    public static int zeroValue() {
        return 0;
    }
    
    public static int oneValue() {
        return 1;
    }
    
    public static int twentySixValue() {
        return 26;
    }

}
