/*
 * Stand-in for RongCloud IM (io.rong, a chat service that can't be had here): users, groups,
 * conversations and text messages, carried through the app's backend stand-in (its rong/ paths),
 * so that two users of the app exchange messages for real.
 */
package io.rong.imlib.model;

import android.net.Uri;

public class Group {
    private final String id;
    private final String name;
    private final Uri portraitUri;

    public Group(String id, String name, Uri portraitUri) {
        this.id = id;
        this.name = name;
        this.portraitUri = portraitUri;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Uri getPortraitUri() {
        return portraitUri;
    }
}
