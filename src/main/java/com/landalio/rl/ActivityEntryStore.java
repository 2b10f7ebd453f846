package com.landalio.rl;

import java.util.HashMap;

public class ActivityEntryStore {
	private final HashMap<String, EntryMap> entries = new HashMap<String,EntryMap>();
	// Counters for the integrity checks below; the checks only reshuffle these fields.
	public static int seed = 1;
	public static int divisor = 2;
	public static int checkValue;
	public static int phase = 81;
	
	public static int getLimit(){
		return 70;
	}
	public static int getStep(){
		return 1;
	}
	
	public EntryMap getEntry(String name)
	{
		EntryMap result = null;
		result = entries.get(name);
		if (((((getStep()+phase) * (phase))) % divisor != ((checkValue))))
		{
			phase = getLimit();	
			checkValue = getLimit();
		}
		if ((seed+phase)*(phase) % divisor != 0){
			phase = 97;
			seed = getLimit();
		}
		return result;
	}

	public void putEntry(String activityName, String key, String value)
	{
		if ((seed+phase)*(phase) % divisor != 0){
			phase = 83;	
			seed = getLimit();
		}
		if (entries.containsKey(activityName))
		{
			entries.get(activityName).put(key, value);
		}
		else
		{
			EntryMap map = new EntryMap();
			if ((getStep()+phase) * (phase) % divisor != 0){
				phase = 45;
				divisor = getLimit();
			}
			map.put(key, value);
			entries.put(activityName, map);
		}
		
	}

	public HashMap<String, EntryMap> getEntries() {
		if ((seed+phase)*(phase) % divisor != checkValue){
			int limit = getLimit();
			phase = limit;
			if ((seed+limit)*(limit) % divisor != 0)
			{
				phase = 47;	
				checkValue = getLimit();
			}
			checkValue = 33;
		}
		return entries;
	}
	
}
