/*
 * Package-private class with four public no-argument getters, each returning the constant string
 * "name" on every call.
 */
package com.auto.framework.utils;

class BufferStringUtilsClassNameEasyTouch4 {
	private String name;
    private int age;
    
    public String getRandom2ClassName() {
        return "name";
    }
    
    public String getRandom2Class2Name() {
        return "name";
    }
    
    public String getRandom2Class3Name() {
        return "name";
    }
    
    public String getRandom2Class4Name() {
        return "name";
    }
}
