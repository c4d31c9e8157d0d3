/*
 * Shows a list of permission explanations, one row per permission type id, each row with a title
 * and a body text. The id list passed to the constructor is the only data source, and no method
 * here changes it. onCreateViewHolder inflates a row, and the inner holder builds its view binding
 * once. onBindViewHolder then hands the id at each position to bindDescription, which picks the
 * texts by matching the id against PermissionDescriptionDialog's type constants.
 */
package com.peltenia.ptphoto.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.xzy.gjcxfwzs.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.databinding.ItemPermissionDescriptionBinding
import com.peltenia.ptphoto.ui.widget.dialog.PermissionDescriptionDialog

class PermissionDescriptionAdapter constructor(permissionIds: ArrayList<Int>) :
    RecyclerView.Adapter<PermissionDescriptionAdapter.PermissionDescriptionHolder>() {

    /**
     * Holds the caller's list itself rather than a copy, so the row count always equals that
     * list's current size.
     */
    private val permissionIds: ArrayList<Int>

    init {
        this.permissionIds = permissionIds
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PermissionDescriptionHolder {
        return PermissionDescriptionHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_permission_description, parent, false)
        )
    }

    override fun onBindViewHolder(holder: PermissionDescriptionHolder, position: Int) {
        holder.bindDescription(permissionIds[position])
    }

    override fun getItemCount(): Int {
        return permissionIds.size
    }


    inner class PermissionDescriptionHolder constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        private val binding: ItemPermissionDescriptionBinding

        /**
         * Only the locate and record-audio ids get texts, each produced by StringDecoder. Any
         * other id matches no branch, so both views get the blank defaults declared above.
         */
        fun bindDescription(type: Int) {
            var title = ""
            var content = ""
            when (type) {
                PermissionDescriptionDialog.PERMISSION_TYPE_LOCATE -> {
                    title = StringDecoder.decode(
                        "",
                        ""
                    )
                    content = StringDecoder.decode(
                        "",
                        ""
                    )
                }

                PermissionDescriptionDialog.PERMISSION_TYPE_RECORD_AUDIO -> {
                    title = StringDecoder.decode(
                        "",
                        ""
                    )
                    content = StringDecoder.decode(
                        "",
                        ""
                    )
                }
            }
            // Both views are set on every bind, even when the texts are blank, so a recycled
            // holder never shows text left over from an earlier id.
            binding.tvTitle.text = title
            binding.tvContent.text = content
        }


        init {
            // The binding is created once per holder from the inflated row, so bindDescription
            // only sets text and looks up no views.
            binding = ItemPermissionDescriptionBinding.bind(itemView)
        }
    }
}
