package com.jalvaro.ap.nippo.actions.branch;

import com.jalvaro.com.apinterface.BusinessApAbstract;

/**<br>
 * Runs before the branch addition screen is shown; it adds no processing of its own.
 */
public class PreAddition extends BusinessApAbstract {
}
