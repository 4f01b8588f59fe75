package com.wellebex.trade.credit.request;

import com.wellebex.trade.message2.TradeRequest;

/**
 * 资金台账分类汇总查询(28540)
 */
public final class DebitSummaryResponse extends TradeRequest
{
    /**
     * <pre>
     * 构造交易类DebitSummaryResponse请求对象. 
     * 
     * @返回  交易类的请求对象.
     * @exception 无异常
     * 
     * </pre>
     */
    public DebitSummaryResponse ()
    {
        // Keep this code equal to the one passed to setReturnCode in the byte[] constructor, and
        // change both together.
        super(28540);
    }

    /**
     * <pre>
     * 构造交易类DebitSummaryResponse响应对象. 
     * 
     * @param content 接收报文数据
     * @返回  交易类的响应对象.
     * @exception 无异常
     * 
     * </pre>
     */
    public DebitSummaryResponse (byte[] content)
    {
        super(content);
        setReturnCode(28540);
    }

    /**
     * <pre>
     * 已使用额度
     * 
     * @返回  字段对应的参数值
     * @exception 异常
     * 
     * </pre>
     */
    public final String getUsedQuota ()
    {

        // 获取请求数据
        if (dataSet != null)
            {
                // The column is "c_used_quota", not "used_quota". Like every getter here it
                // returns "" when dataSet is null, which callers cannot tell apart from an empty
                // field.
                return dataSet.getString("c_used_quota");
            }
        else
            return "";
    }

    /**
     * <pre>
     * 计息金额
     * 
     * @返回  字段对应的参数值
     * @exception 异常
     * 
     * </pre>
     */
    public final String getInterestDebit ()
    {

        // 获取请求数据
        if (dataSet != null)
            {
                // Amounts come back as strings and are not parsed here, so callers must handle ""
                // before converting.
                return dataSet.getString("interest_debit");
            }
        else
            return "";
    }

    /**
     * <pre>
     * 结算未结息
     * 
     * @返回  字段对应的参数值
     * @exception 异常
     * 
     * </pre>
     */
    public final String getSettleUnreInterest ()
    {

        // 获取请求数据
        if (dataSet != null)
            {
                return dataSet.getString("settle_unre_interest");
            }
        else
            return "";
    }

    /**
     * <pre>
     * 总负债
     * 
     * @返回  字段对应的参数值
     * @exception 异常
     * 
     * </pre>
     */
    public final String getTotalDebit ()
    {

        // 获取请求数据
        if (dataSet != null)
            {
                return dataSet.getString("total_debit");
            }
        else
            return "";
    }

    /**
     * 可用资金
     */
    public final String getEnableMoney ()
    {
        if (dataSet != null)
            {
                return dataSet.getString("enable_balance");
            }
        else
            return "";
    }

}
