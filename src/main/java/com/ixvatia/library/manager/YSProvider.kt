/*
 * An empty FileProvider subclass; all behaviour comes from FileProvider.
 */
package com.ixvatia.library.manager

import androidx.core.content.FileProvider

class YSProvider : FileProvider()
