/*
 * Tags login-portal screen events with one of three Types and carries no payload, so getType is
 * the only information an action holds.
 */
package com.melnofen.transact.android.v2.vm.action;

import androidx.annotation.NonNull;

public class LoginPortalsAction {

    public enum Type{
        ADD_PORTAL_CLICK, VIEW_ON_SCREEN, TAB_CLICK
    }

    private final Type type;

    /**
     * All three factories share the single Type-only constructor.
     */
    public static LoginPortalsAction addPortalClick(){
        return new LoginPortalsAction(Type.ADD_PORTAL_CLICK);
    }

    public static LoginPortalsAction viewOnScreen(){
        return new LoginPortalsAction(Type.VIEW_ON_SCREEN);
    }

    public static LoginPortalsAction tabClick(){
        return new LoginPortalsAction(Type.TAB_CLICK);
    }

    private LoginPortalsAction(@NonNull Type type){
        this.type = type;
    }

    public Type getType(){
        return type;
    }

    private void checkType(Type type){
        if(type != this.type){
            throw new IllegalStateException("Doh! Variable only accessible when in "+type+" state.");
        }
    }
}
