// Stand-in for the Easemob (Hyphenate) SDK's chat manager: an in-memory conversation store, one list of
// sent texts per peer. Nothing is delivered anywhere and nothing arrives; it lasts as long as the process.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EMChatManager {

    private final Map<String, List<String>> conversations = new HashMap<>();

    EMChatManager() {
    }

    /** The conversations already live in memory; nothing to load. */
    public void loadAllConversations() {
    }

    public synchronized void sendMessage(String toUser, String text) {
        List<String> messages = conversations.get(toUser);
        if (messages == null) {
            messages = new ArrayList<>();
            conversations.put(toUser, messages);
        }
        messages.add(text);
    }

    /** A copy of the texts sent to user, oldest first; empty when none. */
    public synchronized List<String> getMessages(String user) {
        List<String> messages = conversations.get(user);
        return messages == null ? new ArrayList<String>() : new ArrayList<>(messages);
    }
}
