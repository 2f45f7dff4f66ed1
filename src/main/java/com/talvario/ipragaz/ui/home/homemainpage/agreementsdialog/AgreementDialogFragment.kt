package com.talvario.ipragaz.ui.home.homemainpage.agreementsdialog

import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.domain.model.Agreement
import com.talvario.ipragaz.ui.adapter.agreements.AgreementAdapter
import com.talvario.ipragaz.utility.setOnSafeClickListener
import app.ui.binding.AgreementDialogBinding
import ui.fragment.RecyclerLayouts.setVerticalLayout

class AgreementDialogFragment : DialogFragment() {

    lateinit var binding: AgreementDialogBinding

    var onClickLink: (String, String) -> Unit =  { _, _ -> }
    var onDecline: () -> Unit = {}
    var onApprove: () -> Unit = {}

    private val agreements: List<Agreement> by lazy {
        arguments?.getSerializable("AGREEMENT_DIALOG_ARGS") as List<Agreement>
    }

    private val agreementAdapter: AgreementAdapter by lazy {
        AgreementAdapter(
            onSelect = {},
            onDeselect = {},
            onWebViewNavigate = { key, link ->
                onClickLink.invoke(key, link)
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = AgreementDialogBinding.inflate(inflater, null, false)
        val radii = floatArrayOf(20f, 20f, 20f, 20f, 20f, 20f, 20f, 20f)

        val rc = RoundRectShape(radii, null, null)

        val shapeDrawable = ShapeDrawable(rc)
        shapeDrawable.paint.color = resources.getColor(android.R.color.white)

        dialog!!.window!!.setBackgroundDrawable(shapeDrawable)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.setVerticalLayout()
        binding.recyclerView.adapter = agreementAdapter

        agreementAdapter.submitList(agreements)

        binding.tvDecline.setOnSafeClickListener{
            onDecline.invoke()
        }
        binding.tvApprove.setOnSafeClickListener{
            onApprove.invoke()
        }
    }
}
