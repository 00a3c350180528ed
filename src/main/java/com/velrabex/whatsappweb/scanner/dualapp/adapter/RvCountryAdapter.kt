/*
 * Lists countries as name plus calling code and reports a tapped row to an optional listener.
 * setCountries swaps the backing list, and onBindViewHolder and getItemCount then read it by
 * position. Each bind attaches a fresh click listener that captures that row's CountryInfo.
 */
package com.velrabex.whatsappweb.scanner.dualapp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velrabex.whatsappweb.scanner.dualapp.databinding.ItemRvCountryBinding
import countries.CountryInfo

class RvCountryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    @JvmField
    var countries = ArrayList<CountryInfo>()
    var listener: OnCountrySelectListener? = null


    /**
     * A null argument empties the current list; a non-null list is adopted by reference, and only
     * when its elements differ by equals, so passing an equal list causes no redraw.
     */
    fun setCountries(newCountries: ArrayList<CountryInfo>?) {
        if (newCountries == null) {
            countries.clear()
            notifyDataSetChanged()
        } else if (!countries.toTypedArray().contentEquals(newCountries.toTypedArray())) {
            countries = newCountries
            notifyDataSetChanged()
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val countryHolder = holder as CountryViewHolder
        val country = countries[position] ?: return
        countryHolder.countryNameView.text = country.name
        // Shows the code after a plus sign and a space, e.g. code 44 displays as "+ 44".
        countryHolder.countryCodeView.text = "+ ${country.code}"
        countryHolder.itemView.setOnClickListener{
            // With no listener set, the tap does nothing.
            listener?.onCountrySelected(country)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemRvCountryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CountryViewHolder(binding)
    }


    override fun getItemCount(): Int {
        return countries.size
    }


    class CountryViewHolder(binding: ItemRvCountryBinding) : RecyclerView.ViewHolder(binding.root) {
        val countryNameView: TextView = binding.countryName
        val countryCodeView: TextView = binding.countryCode

    }

    interface OnCountrySelectListener {
        fun onCountrySelected(country: CountryInfo?)
    }

}
