/*
 * Fund packet built with function id 209 that carries no fields of its own.
 */
package com.wellebex.fund;

public final class BlankFundRequest extends FundBase {

    public BlankFundRequest() {
        super(209);
    }
}
