/*
 * Holds one process-wide registry that maps model classes to table names. putTable replaces any
 * earlier name for the class, and getTable returns null for a class never registered. The HashMap
 * is not synchronized, so registration and lookup from several threads are not coordinated.
 */
package com.velvilix.common.tool;

import java.util.HashMap;
import java.util.Map;

/**
 * 对应的table映射类
 */
public class MTableMapping {
	private final Map<Class, String> modelToTableMap = new HashMap<Class, String>();

    /**
     * Created eagerly when the class loads; the private constructor keeps this as the only
     * instance.
     */
    private static MTableMapping me =new MTableMapping();
    
    private MTableMapping() {}    

    public static MTableMapping me() {
        return me;
    }

    public void putTable(Class modelClass, String tableName) {
        modelToTableMap.put(modelClass, tableName);
    }

    public String getTable(Class modelClass) {
        return modelToTableMap.get(modelClass);
    }
}
