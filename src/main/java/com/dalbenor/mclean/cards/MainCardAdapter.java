/*
 * Binds a list of CardItem to cards inflated from main_content2 and turns a tap on a card into a
 * listener call chosen by the card's position. Each bind sets the title, the value as text, and
 * the circular image, tinted with the item's color resource. Positions 0 to 3 map to
 * onFirstAction2 through onFourthAction2. A tap at any higher position, or with a null listener,
 * does nothing.
 */
package com.dalbenor.mclean.cards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalbenor.mclean.R;
import com.dalbenor.mclean.model.CardItem;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MainCardAdapter extends RecyclerView.Adapter<MainCardAdapter.MainViewHolder>{
    private Context context;
    private List<CardItem> items;
    /**
     * May be null; every tap checks it before calling.
     */
    private MainActionListener listener;
    public MainCardAdapter(Context context, List<CardItem> items, MainActionListener listener) {
        this.context=context;
        this.items=items;
        this.listener=listener;
    }
    @Override
    public int getItemCount() {
        return items.size();
    }
    @Override
    public void onBindViewHolder(MainViewHolder holder, final int position) {
        final CardItem item=items.get(position);

        holder.titleView.setText(item.getTitle());
        // String.valueOf turns the value into its text, so a value of 42 shows as "42".
        holder.dataView.setText(String.valueOf(item.getValue()));
        // getColor gives a color resource that ContextCompat resolves to a color, and the same
        // color fills the circle and its border.
        holder.imageView.setCircleBackgroundColor(ContextCompat.getColor(holder.imageView.getContext(), item.getColor()));
        holder.imageView.setBorderColor(ContextCompat.getColor(holder.imageView.getContext(), item.getColor()));
        holder.imageView.setImageResource(item.getImage());
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured when this holder was last bound. A card bound at
                // index 2 calls onThirdAction2, and index 4 or above matches no case.
                switch (position){
                    case 0:
                        if (listener != null) {
                            listener.onFirstAction2();
                        }
                        break;
                    case 1:
                        if (listener != null) {
                            listener.onSecondAction2();
                        }
                        break;
                    case 2:
                        if (listener != null) {
                            listener.onThirdAction2();
                        }
                        break;
                    case 3:
                        if (listener != null) {
                            listener.onFourthAction2();
                        }
                        break;
                }
            }

        });
    }
    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the layout take the parent's layout
        // params while RecyclerView does the attaching itself.
        View itemView = LayoutInflater.
                from(this.context).
                inflate(R.layout.main_content2, parent, false);
        return new MainViewHolder(itemView);
    }
    /**
     * Looks up its views once per inflated layout, so later binds of a reused holder skip
     * findViewById.
     */
    public class MainViewHolder extends RecyclerView.ViewHolder{
        TextView titleView;
        TextView dataView;
        CircleImageView imageView;
        CardView cardView;
        public MainViewHolder(View itemView) {
            super(itemView);
            titleView=itemView.findViewById(R.id.title);
            dataView=itemView.findViewById(R.id.data);
            imageView=itemView.findViewById(R.id.image);
            // The CardView that receives the click listener is found under the id recycler_view.
            cardView=itemView.findViewById(R.id.recycler_view);
        }
    }
    /**
     * The order of declaration here has no effect; which method a card calls is set only by the
     * position switch in onBindViewHolder.
     */
    public interface MainActionListener {
        void onSecondAction2();
        void onThirdAction2();
        void onFourthAction2();
        void onFirstAction2();
    }
}
