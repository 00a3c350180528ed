package dialog

import android.view.View
import android.widget.RatingBar
import com.velrabex.whatsappweb.scanner.dualapp.ui.dialog.RateDialog

/**
 * Reacts to star changes in a RateDialog. A rating above 3, such as 3.5, is reported and closes
 * the dialog. A rating above 0 up to 3 shows the feedback view, and 0 brings back the hint.
 */
class RatingChangeListener(private val dialog: RateDialog) :
  RatingBar.OnRatingBarChangeListener {

  override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
    // The rating is stored on every change, whether the user made it or not.
    dialog.rating = rating
    if (rating > 0.0f) {
      dialog.mBinding.hintView.visibility = View.INVISIBLE
      if (rating > 3.0f) {
        dialog.reportRating()
        dialog.dismiss()
        dialog.listener?.onDismissed()
      } else {
        dialog.mBinding.feedbackView.visibility = View.VISIBLE
      }
    } else {
      dialog.mBinding.hintView.visibility = View.VISIBLE
      dialog.mBinding.feedbackView.visibility = View.INVISIBLE
    }
  }
}
