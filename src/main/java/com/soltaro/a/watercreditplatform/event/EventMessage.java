/*
 * Message carried on the EventBus: an EventType, the recipient classes that subscribers compare
 * against their own class, the sender class and a string-keyed data map. The typed constructors
 * reject a null type; the no-argument and class-only ones leave the type null until setType is
 * called.
 */
package com.soltaro.a.watercreditplatform.event;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 消息对象
 */
public final class EventMessage {
    private Class class_from;
    private EventType type;
    private HashMap<String, Object> mHashMap = new HashMap<>();
    private final ArrayList<Class> classes = new ArrayList<>();  // 接收消息： class

    public EventMessage() {
    }

    public EventMessage(EventType type) {
        if (type == null) throw new NullPointerException("EventType == null");
        this.type = type;
    }


    public EventMessage(EventType type, Class... classes) {
        if (type == null) throw new NullPointerException("EventType == null");
        this.type = type;
        putClass(classes);
    }

    public EventMessage(Class... classes) {
        this.putClass(classes);
    }

    public void setType(EventType type) {
        this.type = type;
    }

    public EventType getType() {
        return type;
    }

    /**
     * A null element throws, but the classes added before it stay in the list.
     */
    public void putClass(Class... list) {
        for (Class cla : list) {
            if (cla == null) throw new NullPointerException("class == null");
            this.classes.add(cla);
        }
    }

    /**
     * 获取全部接收消息的 class
     *
     * @return
     */
    public ArrayList<Class> getClasses() {
        // This is the live list, so a caller that changes it changes who receives the message.
        return classes;
    }

    public void setClass_from(Class class_from) {
        this.class_from = class_from;
    }

    public Class getClass_from() {
        // When no sender was set, EventActivity.class is reported instead of null.
        if (class_from == null) {
            return EventActivity.class;
        }
        return class_from;
    }

    /**
     * HashMap accepts null keys and values, and a repeated key replaces the earlier value.
     */
    public boolean putData(String str, Object o) {
        try {
            mHashMap.put(str, o);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public Object getData(String s) {
        return mHashMap.get(s);
    }
}
