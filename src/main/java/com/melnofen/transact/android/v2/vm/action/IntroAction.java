/*
 * Represents intro-screen events: the get-started click, the screen appearing, and an onboarding
 * tutorial page view that records which page was shown.
 */
package com.melnofen.transact.android.v2.vm.action;

import androidx.annotation.NonNull;

public class IntroAction {

    public enum Type{
        GET_STARTED_CLICK, VIEW_ON_SCREEN, ON_BOARDING_TUTORIAL
    }

    private final Type type;
    /**
     * Only onBoardingScreenView sets this; the other types leave it at 0.
     */
    private int position;

    public static IntroAction getStartedClick(){
        return new IntroAction(Type.GET_STARTED_CLICK);
    }

    public static IntroAction onBoardingScreenView(int position){
        return new IntroAction(Type.ON_BOARDING_TUTORIAL, position);
    }

    public static IntroAction viewOnScreen(){
        return new IntroAction(Type.VIEW_ON_SCREEN);
    }

    private IntroAction(@NonNull Type type){
        this.type = type;
    }

    private IntroAction(@NonNull Type type, @NonNull int position){
        this.type = type;
        this.position = position;
    }

    public Type getType(){
        return type;
    }

    public int getPosition(){
        // Adds one to the stored value, so position 0 reads back as 1; there is no type check, so
        // a non-tutorial action returns 1.
        return position+1;
    }

    private void typeCheck(@NonNull Type requiredType){
        if(type != requiredType){
            throw  new IllegalStateException("Operation requires type "+requiredType.name()+". Current type is "+type+".");
        }
    }

}
