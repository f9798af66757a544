/*
 * Keeps a process-wide static list of avatar listeners and passes a new avatar URL to each of them
 * in the order they were added.
 */
package com.zalrerix.dituo.utils;

import java.util.ArrayList;
import java.util.List;

public class ChangeAvatarInterface {
    private static List<ChangeAvatarListener> list_changeAvatarListener = new ArrayList<>();

    public static void addListener(ChangeAvatarListener listener){
        // Duplicates are not checked, so a listener added twice is called twice and needs two
        // removes.
        list_changeAvatarListener.add(listener);
    }

    public static void removeListener(ChangeAvatarListener listener){
        list_changeAvatarListener.remove(listener);
    }

    public static void clearListener(){
        list_changeAvatarListener.clear();
    }


    public static void changeAvatarCallBack(String url){
        for(ChangeAvatarListener lis : list_changeAvatarListener){
           lis.changeTheAvatar(url);
        }
    }




    public interface ChangeAvatarListener{
        void changeTheAvatar(String url);
    }
}
