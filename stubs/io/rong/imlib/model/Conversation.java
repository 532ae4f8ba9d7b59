/*
 * Stand-in for RongCloud IM (io.rong, a chat service that can't be had here): users, groups,
 * conversations and text messages, carried through the app's backend stand-in (its rong/ paths),
 * so that two users of the app exchange messages for real.
 */
package io.rong.imlib.model;

public class Conversation {
    public enum ConversationType {
        /**
         * Fewer types than RongCloud's enum.
         */
        PRIVATE("private"), GROUP("group"), SYSTEM("system");

        private final String name;

        ConversationType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
