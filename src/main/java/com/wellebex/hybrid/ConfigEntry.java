package com.wellebex.hybrid;

/**
 * Configuration entry holding a key and its value.
 * 
 */
public final class ConfigEntry {
    /**
     * The key of the entry.
     */
    private String key;;
    
    /**
     * The value of the entry.
     */
    private String value;;
    
    /**
     * Constructor.
     */
    public ConfigEntry() {
    }
    
    /**
     * Returns the key of the entry.
     * 
     * @return          A String containing the key
     */
    public final String getKey()
    {
        return key;
    }
    
    /**
     * Returns the value of the entry.
     * 
     * @return          A String containing the value
     */   
    public final String getValue()
    {
        return value;
    }   
 }
