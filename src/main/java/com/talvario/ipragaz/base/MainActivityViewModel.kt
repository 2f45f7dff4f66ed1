package com.talvario.ipragaz.base

import base.BaseViewModel

/**
 * Loading and dialog state come ready from BaseViewModel.
 */
class MainActivityViewModel : BaseViewModel()
