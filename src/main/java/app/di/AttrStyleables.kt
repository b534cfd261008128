package app.di

import uk.syroza.R

/**
 * The attribute arrays of the custom views that read their attributes by index. Each array lists
 * its attributes in index order (res/values/common.xml; public.xml keeps their ids ascending).
 */
object AttrStyleables {
    @JvmField val VerticalDashedLine: IntArray = R.styleable.VerticalDashedLine
    @JvmField val CollapsibleFrameLayout: IntArray = R.styleable.CollapsibleFrameLayout
    @JvmField val CollapsibleFrameLayout_Layout: IntArray = R.styleable.CollapsibleFrameLayout_Layout
    @JvmField val FormFieldWithLabel: IntArray = R.styleable.FormFieldWithLabel
    @JvmField val ToolbarWithPercentage: IntArray = R.styleable.ToolbarWithPercentage
    @JvmField val TestDueOptionWidget: IntArray = R.styleable.TestDueOptionWidget
}
