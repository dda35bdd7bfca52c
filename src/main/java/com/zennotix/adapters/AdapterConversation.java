/*
 * Renders a list of Chat messages as chat-bubble rows in an Android list view. getView picks one
 * of four row layouts from the message kind (text or image) and the sender (ME or OTHER). It
 * caches that row's child views in a ViewHolder stored as the view's tag, then fills it through
 * setTextMessageDetail or setImageMessageDetail. Both fill methods share the same time, read-tick
 * and corner rules. The corner rule reads the previous list entry, so the order of chats matters.
 */
package com.zennotix.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zennotix.R;
import com.zennotix.helpers.TimestampUtil;
import com.zennotix.models.Chat;

import hani.momanii.supernova_emoji_library.Helper.EmojiconTextView;

import java.util.ArrayList;

public class AdapterConversation extends BaseAdapter
{
    private LayoutInflater inflater;
    /**
     * Held by reference, not copied; every call reads it afresh, so edits the caller makes to this
     * same list are what later calls see.
     */
    private ArrayList<Chat> chats;
    private Context context;

    public AdapterConversation(Context context, ArrayList<Chat> chats) {
        this.chats = chats;
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return chats.size();
    }

    /**
     * Four types match the four row layouts, so the list view only hands getView a recycled row of
     * the same kind, which keeps the ViewHolder in its tag valid for reuse.
     */
    @Override
    public int getViewTypeCount() {
        return 4;
    }

    /**
     * Text from ME maps to 0 and text from anyone else to 1; a non-text message from ME maps to 2
     * and from anyone else to 3. These numbers must stay below getViewTypeCount.
     */
    @Override
    public int getItemViewType(int position) {
        return (chats.get(position).getMessage_type() == Chat.MESSAGE_TYPE_TEXT) ?
                (chats.get(position).getType() == Chat.ME ? 0 : 1) :
                (chats.get(position).getType() == Chat.ME ? 2 : 3);
    }

    @Override
    public Object getItem(int position) {
        return chats.get(position);
    }

    /**
     * The id is just the position, so the third row has id 2.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Inflation and ViewHolder creation happen only for a new row and a recycled row reuses its
     * tag, but in both cases the content is then rebound for this position.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        //this is to make sure we declare an item of row layout placeholder only once
        if (convertView == null)
        {
            //message_type is MESSAGE_TYPE_TEXT for text, anything else is an image
            if (chats.get(position).getMessage_type() == Chat.MESSAGE_TYPE_TEXT)
            {
                if (chats.get(position).getType() == Chat.ME)
                {
                    convertView = inflater.inflate(R.layout.custom_item_for_sender_text, parent, false);
                }
                else if (chats.get(position).getType() == Chat.OTHER)
                {
                    convertView = inflater.inflate(R.layout.custom_item_for_receiver_text, parent, false);
                }
            }
            else
            {
                if (chats.get(position).getType() == Chat.ME)
                {
                    convertView = inflater.inflate(R.layout.custom_item_for_sender_image, parent, false);
                }
                else if (chats.get(position).getType() == Chat.OTHER)
                {
                    convertView = inflater.inflate(R.layout.custom_item_for_receiver_image, parent, false);
                }
            }

            // The holder looks up only the child views that exist in the chosen layout: the text
            // view for text rows, the picture for image rows.
            viewHolder = new ViewHolder(convertView, chats.get(position).getMessage_type());
            // Storing the holder as the tag spares the findViewById calls when this row is
            // recycled.
            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        if (chats.get(position).getMessage_type() == Chat.MESSAGE_TYPE_IMAGE)
        {
            setImageMessageDetail(viewHolder, position);
        }
        else
        {
            setTextMessageDetail(viewHolder, position);
        }

        return convertView;
    }

    private void setTextMessageDetail(ViewHolder viewHolder, int position)
    {
        Chat chat = chats.get(position);

        //Show Message
        viewHolder.msgTextView.setText(chat.getMessage());


        // A custom_time string, when set, replaces the formatted timestamp so a message can show
        // any time text; otherwise the stored time is formatted with the "hh:mm a" pattern.
        if (chat.getCustom_time() != null) {
            viewHolder.timeTextView.setText(chat.getCustom_time());
        } else
        {
            viewHolder.timeTextView.setText(TimestampUtil.formatTimestamp(chat.getTime(), "hh:mm a"));
        }

        // SINGLE_TICK gets one gray tick and DOUBLE_TICK two gray ticks. Every other value,
        // including DOUBLE_BLUE_TICK, gets the blue double tick.
        if (chat.getTick_type() == Chat.SINGLE_TICK)
        {
            viewHolder.readStatus.setImageResource(R.drawable.v_1_gray);
        }
        else if (chat.getTick_type() == Chat.DOUBLE_TICK)
        {
            viewHolder.readStatus.setImageResource(R.drawable.v_2_gray);
        }
        else
        {
            viewHolder.readStatus.setImageResource(R.drawable.v_2_blues);
        }


        //Show Corner
        if (position > 0)
        {
            if (chats.get(position-1).getType() == Chat.ME)
            {
                if (chat.getType() == Chat.ME)
                {
                    viewHolder.corner.setVisibility(View.GONE);
                }
                else
                {
                    viewHolder.corner.setVisibility(View.VISIBLE);
                }
            }
            else if (chats.get(position-1).getType() == Chat.OTHER)
            {
                if (chat.getType() == Chat.OTHER)
                {
                    viewHolder.corner.setVisibility(View.GONE);
                }
                else
                {
                    viewHolder.corner.setVisibility(View.VISIBLE);
                }
            }
        }
        else
        {
            viewHolder.corner.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Works like setTextMessageDetail but loads image_uri into msgPicture with Glide instead of
     * setting text. msgTextView is null in image holders, so it must not be touched here.
     */
    private void setImageMessageDetail(ViewHolder viewHolder, int position)
    {
        Chat chat = chats.get(position);

        //Show Image
        Glide.with(context).load(chat.getImage_uri()).into(viewHolder.msgPicture);

        if (chat.getCustom_time() != null) {
            viewHolder.timeTextView.setText(chat.getCustom_time());
        } else
        {
            viewHolder.timeTextView.setText(TimestampUtil.formatTimestamp(chat.getTime(), "hh:mm a"));
        }

        if (chat.getTick_type() == Chat.SINGLE_TICK)
        {
            viewHolder.readStatus.setImageResource(R.drawable.v_1_gray);
        }
        else if (chat.getTick_type() == Chat.DOUBLE_TICK)
        {
            viewHolder.readStatus.setImageResource(R.drawable.v_2_gray);
        }
        else
        {
            viewHolder.readStatus.setImageResource(R.drawable.v_2_blues);
        }



        //Show Corner
        if (position > 0)
        {
            if (chats.get(position-1).getType() == Chat.ME)
            {
                if (chat.getType() == Chat.ME)
                {
                    viewHolder.corner.setVisibility(View.GONE);
                }
                else
                {
                    viewHolder.corner.setVisibility(View.VISIBLE);
                }
            }
            else if (chats.get(position-1).getType() == Chat.OTHER)
            {
                if (chat.getType() == Chat.OTHER)
                {
                    viewHolder.corner.setVisibility(View.GONE);
                }
                else
                {
                    viewHolder.corner.setVisibility(View.VISIBLE);
                }
            }

        }
        else
        {
            viewHolder.corner.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Caches the child views of one row; fields whose views are not in that row's layout stay
     * null.
     */
    private static class ViewHolder
    {
        EmojiconTextView msgTextView;
        TextView timeTextView;
        ImageView readStatus;
        ImageView msgPicture;
        ImageView corner;

        /**
         * Both branches look up timeTextView, readStatus and corner, so those ids must exist in
         * all four layouts; message_type decides between msgTextView and msgPicture.
         */
        private ViewHolder(View view, int message_type)
        {
            if (message_type == Chat.MESSAGE_TYPE_TEXT)
            {
                msgTextView = view.findViewById(R.id.msgTextView);
                timeTextView = view.findViewById(R.id.timeTextView);
                readStatus = view.findViewById(R.id.readStatus);
                corner = view.findViewById(R.id.corner);
            }
            else
            {
                msgPicture = view.findViewById(R.id.msgPicture);
                timeTextView = view.findViewById(R.id.timeTextView);
                readStatus = view.findViewById(R.id.readStatus);
                corner = view.findViewById(R.id.corner);
            }
        }
    }

}
