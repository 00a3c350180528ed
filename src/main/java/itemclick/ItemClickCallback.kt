package itemclick

import com.chad.library.adapter.base.listener.OnItemClickListener

/** A list item click, as BRVAH hands it to `setOnItemClickListener` (the kaomoji list's `w_2`). */
interface ItemClickCallback : OnItemClickListener
