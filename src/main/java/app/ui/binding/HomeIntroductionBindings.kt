/*
 * Gives two binding classes from the binding package extra names in this package.
 */
package app.ui.binding

// The introduction views name their bindings here; the click listeners name them in `binding`.
typealias HomeIntroductionBinding = binding.HomeIntroductionBinding
/**
 * The shorter alias stands for HomeIntroductionWithOutSpecialProductsBinding, and both names refer
 * to the same type.
 */
typealias HomeIntroductionNoProductsBinding = binding.HomeIntroductionWithOutSpecialProductsBinding
