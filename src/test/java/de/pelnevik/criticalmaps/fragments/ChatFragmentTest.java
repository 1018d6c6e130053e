/*
 * Robolectric tests of the chat screen, driven through its views: text is typed and sent with a
 * click, and rows are read back from the RecyclerView as label|message. The first test checks that
 * sent messages show as pending. A server response echoing one message's identifier then turns
 * that message into a received row, ordered by timestamp. The second test checks that blank input
 * sends nothing, and that overlong input is cut to the maximum length and clears the field.
 */
package de.pelnevik.criticalmaps.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.pelnevik.criticalmaps.Main;
import de.pelnevik.criticalmaps.R;
import de.pelnevik.criticalmaps.handler.ServerResponseProcessor;
import de.pelnevik.criticalmaps.interfaces.IChatMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChatFragmentTest {

    /**
     * Set by each test before send or rows is called.
     */
    private ChatFragment chat;

    private void send(String text) {
        EditText field = chat.requireView().findViewById(R.id.chat_message_edittext);
        field.setText(text);
        chat.requireView().findViewById(R.id.chat_send_button).performClick();
        // Running the queued main-looper work lets the list reflect the send before anything is
        // asserted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The rows as "label|message". */
    private List<String> rows() {
        RecyclerView list = chat.requireView().findViewById(R.id.chat_messages_recyclerview);
        // Measuring and laying out by hand makes the RecyclerView bind its rows now. Only rows
        // that fit within 480 by 2000 become children, so rows() sees only those.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.chatmessage_label_text);
            TextView message = list.getChildAt(i).findViewById(R.id.chatmessage_message_text);
            rows.add(label.getText() + "|" + message.getText());
        }
        return rows;
    }

    @Test
    public void sendsAndListsMessages() {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        chat = TestSupport.open(main, R.id.navigation_chat);
        send("first");
        send("second");
        // Pending rows carry this label where a received row would show its own label.
        String sending = chat.getString(R.string.chat_sending);
        assertEquals("[" + sending + "|first, " + sending + "|second]", rows().toString());

        // The identifier of the first queued message, "first", so the response below can echo it
        // back.
        String returned = chat.chatModel.getOutgoingChatMessages().get(0).getIdentifier();
        // The fake response has no locations and two chat messages keyed by identifier. One echoes
        // "first" at timestamp 2000, and the other comes from key x at 1000.
        new ServerResponseProcessor(TestSupport.otherUsersLocationModel(), chat.eventBus,
                chat.chatModel).processResponse("{\"locations\":{},\"chatMessages\":{"
                + "\"" + returned + "\":{\"message\":\"first\",\"timestamp\":2000},"
                + "\"x\":{\"message\":\"from b\",\"timestamp\":1000}}}");
        List<String> rows = rows();
        // Three rows, not four, so the echo replaced the pending "first". Order is by timestamp:
        // "from b" (1000), then "first" (2000), then the still-pending "second". The received
        // rows' labels are not checked.
        assertEquals(3, rows.size());
        assertEquals("from b", rows.get(0).split("\\|")[1]);
        assertEquals("first", rows.get(1).split("\\|")[1]);
        assertEquals(sending + "|second", rows.get(2));
    }

    @Test
    public void sendRules() {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        chat = TestSupport.open(main, R.id.navigation_chat);
        // Both the empty and the whitespace-only text must leave the outgoing list empty.
        send("");
        send("   ");
        assertEquals(0, chat.chatModel.getOutgoingChatMessages().size());

        StringBuilder tooLong = new StringBuilder();
        // Builds text ten characters over the limit.
        for (int i = 0; i < IChatMessage.MAX_LENGTH + 10; i++) {
            tooLong.append('x');
        }
        send(tooLong.toString());
        // get(0) is this message, because the blank sends added nothing, and its text is cut to
        // exactly MAX_LENGTH.
        assertEquals(IChatMessage.MAX_LENGTH,
                chat.chatModel.getOutgoingChatMessages().get(0).getMessage().length());
        // The field is emptied after a send that went through.
        assertEquals("", ((EditText) chat.requireView().findViewById(R.id.chat_message_edittext))
                .getText().toString());
    }
}
