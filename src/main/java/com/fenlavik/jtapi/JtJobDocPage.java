package com.fenlavik.jtapi;

import com.fenlavik.jtcommon.JtObject;

/**
 * A base interface unto itself.
 **/
public interface JtJobDocPage extends JtObject
{
}
