package com.solranor.aichat.viewmodel

import androidx.lifecycle.ViewModel

/**
 * The web page screen keeps no state of its own.
 */
class MyWebViewModel : ViewModel()
